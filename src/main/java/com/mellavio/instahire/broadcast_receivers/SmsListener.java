package com.mellavio.instahire.broadcast_receivers;

public interface SmsListener {
  /**
   * Gets the body of the last SMS part, or a single space if there were no parts.
   */
  void onSmsReceived(String otp);
}
