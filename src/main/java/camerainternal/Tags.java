package camerainternal;

public class Tags
{
    // The tag bundle with no tags
    public static final Tags EMPTY = new Tags();

    private Tags()
    {
    }
}
