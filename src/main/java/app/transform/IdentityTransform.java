/*
 * Transform that returns the given Glide resource unchanged and ignores the options. The shared
 * INSTANCE means callers need not create new objects.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransform implements ElementTransform {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final Resource transform(Resource image, Options options) {
        return image;
    }
}
