public class ParserSetup {
}
