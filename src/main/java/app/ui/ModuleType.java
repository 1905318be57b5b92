package app.ui;

/**
 * Names of the app's configurable modules; BrandConfig.configValues keys their titles by name.
 */
final class ModuleType {

    private ModuleType() {
    }

    enum Module {
        InfoModule
    }
}
