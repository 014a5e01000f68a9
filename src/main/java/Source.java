/**
 * A class with no fields or methods; SourceTable makes one per id.
 */
public class Source {
}
