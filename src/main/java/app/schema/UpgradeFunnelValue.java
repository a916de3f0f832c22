/*
 * Wraps an arbitrary string as an UpgradeFunnel value and adds nothing else.
 */
package app.schema;

import ai.misato.schema.UpgradeFunnel;

public final class UpgradeFunnelValue extends UpgradeFunnel {
  public UpgradeFunnelValue(String value) {
    super(value);
  }
}
