/*
 * An instance has no state and no members beyond its constructor.
 */
package app.di;

public class EmptyAppModule {
    public EmptyAppModule(){}
}
