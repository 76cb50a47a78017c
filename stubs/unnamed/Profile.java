// Stand-in for the profile object ProfileHolder holds; nothing in the code builds or reads one.
package unnamed;

public final class Profile {
}
