package app.ui;

/**
 * Registration data that carries the member's name, reported back with the register result.
 */
final class NamedRegisterData {
    String name;
}
