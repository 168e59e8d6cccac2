/*
 * Lists five timing options, each named for a point around showing an ad.
 */
package com.mivorio.dev345680.app512228;

public enum AdRunPolicy
{
  RUN_BEFORE_SHOWING,
  RUN_AFTER_SHOWING,
  RUN_ON_CLOSED,
  RUN_ON_CLOSED_OR_FAILED,
  HANDLED_BY_SUBCLASS
}
