package sessions;

// The API object that makes the session call
public class SessionApi
{
}
