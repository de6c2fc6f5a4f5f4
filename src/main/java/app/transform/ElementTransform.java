package app.transform;

import load.Options;

import resource.Image;

/**
 * Maps an image to a transformed image under the given load options.
 */
public interface ElementTransform {
    Image transform(Image image, Options options);
}
