/*
 * Declares an empty class that holds no fields or methods.
 */
package com.mimevio.seller.ui.setting.manager;

public class TipOffEvent {
}
