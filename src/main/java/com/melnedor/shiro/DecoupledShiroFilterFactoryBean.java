/*
 * Extends Shiro's Spring factory bean so that it yields a DecoupledShiroFilter. The parent still
 * builds its usual filter first, and that filter's security manager and chain resolver are copied
 * onto the new one.
 */
package com.melnedor.shiro;

import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.servlet.AbstractShiroFilter;

public class DecoupledShiroFilterFactoryBean extends ShiroFilterFactoryBean {

    private String userSessionName;

    public String getUserSessionName() {
        return userSessionName;
    }

    public void setUserSessionName(String userSessionName) {
        // Trimmed so that padded configuration text is stored without spaces; null stays null, and
        // createInstance then skips passing any name.
        this.userSessionName = userSessionName != null ? userSessionName.trim() : null;
    }

    // Swaps the default filter for a DecoupledShiroFilter sharing its security manager and chain resolver
    @Override
    protected AbstractShiroFilter createInstance() throws Exception {
        AbstractShiroFilter filter = super.createInstance();
        DecoupledShiroFilter newFilter = new DecoupledShiroFilter();
        newFilter.setSecurityManager(filter.getSecurityManager());
        newFilter.setFilterChainResolver(filter.getFilterChainResolver());
        if (getUserSessionName() != null) {
            newFilter.setUserSessionName(getUserSessionName());
        }
        return newFilter;
    }

    /**
     * Matches what createInstance returns rather than the parent's filter type.
     */
    public Class<?> getObjectType() {
        return DecoupledShiroFilter.class;
    }

}
