package app.di;

import com.midavio.fragment.BaseFragment;

/**
 * Интерфейс для вызова методов иньекции
 */
public interface FragmentInjector {

    void inject(BaseFragment fragment);
}
