/*
 * Something to which an l_2 renderer can be attached or from which it can be detached.
 */
package embedding;

import io.flutter.embedding.engine.renderer.l_2;

public interface RendererAttachable
{
    void setRenderer(l_2 renderer);

    void clearRenderer();
}
