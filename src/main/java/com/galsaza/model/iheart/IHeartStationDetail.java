/*
 * Station base fields plus a nested detail object created with each instance.
 */
package com.galsaza.model.iheart;

/**
 * 电台细节
 */
public final class IHeartStationDetail extends IHeartBase {
  public IHeartDetail details = new IHeartDetail();
}
