package com.galsaza.action.iheart3;

public final class IHeartClient {
}
