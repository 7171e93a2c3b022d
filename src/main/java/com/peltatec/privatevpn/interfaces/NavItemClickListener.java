/*
 * Single-method callback that reports a clicked item by its integer position.
 */
package com.peltatec.privatevpn.interfaces;

public interface NavItemClickListener {
    public void clickedItem(int position);
}
