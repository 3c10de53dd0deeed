package com.galsaza.action.ximalaya;

import java.util.List;

/**
 * Receives either parsed Category items or the failure cause.
 */
public interface CategoryListener {
    void onItems(List<Category> items);

    void onError(Throwable t);
}
