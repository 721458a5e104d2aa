/*
 * Login modes, each with a fixed int from 0 to 3 returned by getValue.
 */
package com.mellavio.instahire.data;

public enum LoggedInMode {
  LOGGED_IN_MODE_LOGGED_OUT(0), LOGGED_IN_MODE_GOOGLE(1), LOGGED_IN_MODE_FB(2),
  LOGGED_IN_MODE_SERVER(3);

  private final int value;

  LoggedInMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
