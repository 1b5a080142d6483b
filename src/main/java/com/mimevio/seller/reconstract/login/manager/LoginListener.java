/*
 * Receives validated credentials and a login type from the login form's host.
 */
package com.mimevio.seller.reconstract.login.manager;

public interface LoginListener {
    void login(String name, String pass, int loginType);
}
