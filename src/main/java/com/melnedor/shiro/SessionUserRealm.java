/*
 * Grants authorization from roles and permission strings held directly on the primary principal
 * when it is a ShiroUser; any other principal type yields null.
 */
package com.melnedor.shiro;

import java.util.Collection;

import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.subject.PrincipalCollection;

public class SessionUserRealm extends SimpleAuthorizingRealm {

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // Only the primary principal is consulted; any other principals in the collection are
        // ignored.
        Object principal = principals.getPrimaryPrincipal();
        if (principal instanceof ShiroUser) {
            ShiroUser user = (ShiroUser) principal;
            SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
            Collection<String> coll = user.getRoles();
            // Null or empty collections are skipped, so the result may carry no roles or
            // permissions.
            if (coll != null && !coll.isEmpty())
                info.addRoles(coll);
            coll = user.getPermissions();
            if (coll != null && !coll.isEmpty())
                info.addStringPermissions(coll);
            return info;
        }
        return null;
    }

}
