/*
 * Stand-in for BigImageView's ImageSaveCallback; the project's implementation
 * adds no methods, so none are declared.
 */
package com.github.piasy.biv.view;

public interface ImageSaveCallback {
}
