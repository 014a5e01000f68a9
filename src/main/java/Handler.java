/**
 * Base class for handlers.
 */
public abstract class Handler
{
    /**
     * Each media type is a distinct instance, and these fields are not final, so any class can
     * reassign them.
     */
    public static MediaType APPLICATION_OCTET_STREAM =
            new MediaType();

    public static MediaType TEXT =
            new MediaType();

    public static MediaType APPLICATION_JSON =
            new MediaType();

    public static MediaType HTML =
            new MediaType();

    public abstract void handle(  Request input );
    
    public abstract void run();

    /**
     * Implementations receive each event through this method.
     */
    public abstract void handle(Event event);
}
