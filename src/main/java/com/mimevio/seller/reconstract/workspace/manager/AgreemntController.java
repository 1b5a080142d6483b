/*
 * Empty public class in the workspace manager package that declares no fields or methods.
 */
package com.mimevio.seller.reconstract.workspace.manager;

public class AgreemntController {
}
