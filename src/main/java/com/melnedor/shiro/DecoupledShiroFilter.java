/*
 * Keeps each request's Shiro subject in step with a user object stored in the HTTP session under a
 * configurable attribute name, logging the subject in or out so the two match.
 */
package com.melnedor.shiro;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.web.servlet.AbstractShiroFilter;
import org.apache.shiro.web.subject.WebSubject;

public class DecoupledShiroFilter extends AbstractShiroFilter {

    private String userSessionName = "user";

    public void setUserSessionName(String userSessionName) {
        this.userSessionName = userSessionName;
    }

    @Override
    protected WebSubject createSubject(ServletRequest request, ServletResponse response) {
        WebSubject subject = super.createSubject(request, response);
        Object user = subject.getSession().getAttribute(userSessionName);
        // Comparing against the current principal avoids logging in again when this session user
        // is already logged in; the token passes the user as both principal and credentials.
        if (user != null && !user.equals(subject.getPrincipal())) {
            subject.login(new AuthenticationToken() {
                @Override
                public Object getPrincipal() {
                    return user;
                }

                @Override
                public Object getCredentials() {
                    return user;
                }
            });
        } else if (user == null && subject.isAuthenticated()) {
            // The attribute is gone but the subject is still authenticated, so the login is
            // dropped.
            subject.logout();
        }
        return subject;
    }

}
