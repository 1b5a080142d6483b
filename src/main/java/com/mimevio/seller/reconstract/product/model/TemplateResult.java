/*
 * Reply holding only the id of a template.
 */
package com.mimevio.seller.reconstract.product.model;

public class TemplateResult {

	public int TemplateId;

}
