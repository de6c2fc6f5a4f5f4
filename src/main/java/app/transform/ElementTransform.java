/*
 * Single-method contract that turns a Glide resource into another one, given the load options.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ElementTransform {
    Resource transform(Resource image, Options options);
}
