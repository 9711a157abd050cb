// Stand-in for the Flutter renderer, which can't be had here.
package io.flutter.embedding.engine.renderer;

public class l_2
{
}
