/*
 * Empty abstract subclass of SerialDescriptorFactory that adds no members.
 */
package lazy;

import app.utils.SerialDescriptorFactory;

public abstract class DeepRecursiveBase extends SerialDescriptorFactory {
}
