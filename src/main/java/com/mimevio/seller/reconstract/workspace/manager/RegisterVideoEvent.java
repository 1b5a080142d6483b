/*
 * Empty public class in the workspace manager package, with no members declared.
 */
package com.mimevio.seller.reconstract.workspace.manager;

public class RegisterVideoEvent {
}
