/*
 * Base realm that accepts any authentication token and returns its principal and credentials
 * unchanged, leaving authorization lookup to subclasses.
 */
package com.melnedor.shiro;

import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.realm.AuthorizingRealm;

public abstract class SimpleAuthorizingRealm extends AuthorizingRealm {

    public SimpleAuthorizingRealm() {
        // Widening the accepted token class to the interface lets anonymous tokens, like the
        // filter's, pass the realm's supports check.
        setAuthenticationTokenClass(AuthenticationToken.class);
    }

    @Override
    protected SimpleAuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) {
        return new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(), getName());
    }

}
