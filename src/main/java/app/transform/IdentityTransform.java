package app.transform;

import load.Options;

import resource.Image;

/**
 * Returns the input image itself, so one shared stateless instance suffices.
 */
public final class IdentityTransform implements ElementTransform {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final Image transform(Image image, Options options) {
        return image;
    }
}
