/*
 * Callbacks that CategoryIndex invokes after a first, second or third level id is set.
 */
package com.mimevio.seller.reconstract.product.category.manager;

public interface ICategoryType
{
    void onFirstCategory(CategoryIndex categoryIndex);

    void onSecondCategory(CategoryIndex categoryIndex);

    void onThirdCategory(CategoryIndex categoryIndex);
}
