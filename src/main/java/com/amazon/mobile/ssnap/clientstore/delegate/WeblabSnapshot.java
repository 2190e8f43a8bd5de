package com.amazon.mobile.ssnap.clientstore.delegate;

/**
 * Interface that provides weblab information.
 */
public interface WeblabSnapshot {
  /**
   * @return the treatment
   */
  String getTreatment();
}
