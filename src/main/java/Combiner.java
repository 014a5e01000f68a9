public interface Combiner
{
    /**
     * @param downStream The downstream value.
     * @param upStream   The upstream value.
     */
    void combine( String downStream 
            , String upStream );
    
    /**
     * Both methods return nothing, so an implementation must keep or publish its combined result
     * itself.
     */
    void finish();
}
