/*
 * Checks that filter subjects follow the session: the test itself is the ShiroUser stored in the
 * session, supplying role admin and permission view, and removing it must leave the next subject
 * unauthenticated.
 */
package com.melnedor.shiro;

import java.util.Set;

import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import static java.util.Collections.singleton;
import static org.junit.Assert.*;

public class DecoupledShiroFilterTest implements ShiroUser {

    @Override
    public Set<String> getRoles() {
        return singleton("admin");
    }

    @Override
    public Set<String> getPermissions() {
        return singleton("view");
    }

    @Test
    public void filterFollowsSessionUser() throws Exception {
        DecoupledShiroFilterFactoryBean bean = new DecoupledShiroFilterFactoryBean();
        bean.setSecurityManager(new DefaultWebSecurityManager(new SessionUserRealm()));
        bean.setUserSessionName(" me ");
        DecoupledShiroFilter filter = (DecoupledShiroFilter) bean.getObject();
        MockHttpServletRequest request = new MockHttpServletRequest();
        MockHttpServletResponse response = new MockHttpServletResponse();
        // Storing this object makes the next createSubject log it in as the principal.
        request.getSession().setAttribute("me", this);
        // Each call builds a fresh subject, as a new request would, so every check goes through
        // the filter's session comparison.
        filter.createSubject(request, response).checkRole("admin");
        filter.createSubject(request, response).checkPermission("view");
        request.getSession().removeAttribute("me");
        // With the attribute removed, the filter logs out the subject restored from the session.
        assertFalse(filter.createSubject(request, response).isAuthenticated());
    }

}
