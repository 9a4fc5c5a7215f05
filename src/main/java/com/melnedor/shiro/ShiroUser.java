/*
 * Principal contract supplying the role and permission names used for authorization.
 */
package com.melnedor.shiro;

import java.util.Collection;

public interface ShiroUser {
    Collection<String> getRoles();

    Collection<String> getPermissions();
}
