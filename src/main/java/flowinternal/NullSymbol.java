package flowinternal;

import symbols.Symbol;

public class NullSymbol
{
    // Stands for null inside a state flow
    public static final Symbol NULL = new Symbol("NULL");
}
