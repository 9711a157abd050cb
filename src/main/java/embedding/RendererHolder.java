/*
 * A mutable holder for one l_2 renderer, null until assigned.
 */
package embedding;

import io.flutter.embedding.engine.renderer.l_2;

public class RendererHolder
{
    public l_2 renderer;
}
