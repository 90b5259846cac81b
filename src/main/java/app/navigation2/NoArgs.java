package app.navigation2;

/*
* This empty class is used as a filler to
* allow to send null in Navigation Args directions constructor if the scenario demands
*/
public class NoArgs {
}
