/*
 * Wraps the list of entries read from SellerEnableInfoSettings; the list stays null until set.
 */
package com.mimevio.seller.reconstract.workspace.model;

import java.util.List;

public class EmpowermentModel {
    public List<EmpowermentEntity> SellerEnableInfoSettings;
}
