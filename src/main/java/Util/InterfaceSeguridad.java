package Util;

import Model.UsuarioVO;

/**
 * Implemented by the forms that need to know the logged-in user.
 */
public interface InterfaceSeguridad {

    /**
     * Implementers get the user both as an int and as a UsuarioVO in the same call.
     */
    void Login(int usuario, boolean login, UsuarioVO usua);
}
