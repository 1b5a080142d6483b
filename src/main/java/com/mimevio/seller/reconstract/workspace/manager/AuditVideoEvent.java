/*
 * Empty public class with no fields or methods, in the workspace manager package.
 */
package com.mimevio.seller.reconstract.workspace.manager;

public class AuditVideoEvent {
}
