package com.galsaza.model.iheart;

/**
 * IHeart 详情
 */
public final class IHeartDetail extends IHeartBase {
}
