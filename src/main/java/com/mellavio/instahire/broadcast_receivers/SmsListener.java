package com.mellavio.instahire.broadcast_receivers;

public interface SmsListener {
  /**
   * Gets the body of the SMS, its parts joined, or a single space if there were no parts.
   */
  void onSmsReceived(String message);
}
