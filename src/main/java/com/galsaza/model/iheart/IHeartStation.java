package com.galsaza.model.iheart;

/**
 * 电台
 */
public final class IHeartStation extends IHeartRadioMapper {
}
