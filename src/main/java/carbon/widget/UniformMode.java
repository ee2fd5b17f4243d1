/*
 * Names two modes, None and Uniform, with no fields or methods.
 */
package carbon.widget;

public enum UniformMode {
    None,
    Uniform
}
