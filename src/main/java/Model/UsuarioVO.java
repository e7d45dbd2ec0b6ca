package Model;

/**
 * The logged-in user, handed to InterfaceSeguridad.Login. Nothing here reads its members.
 */
public class UsuarioVO {
}
