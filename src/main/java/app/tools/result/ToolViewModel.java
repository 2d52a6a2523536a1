package app.tools.result;

import app.brewing.project.ProjectData;

import app.converter.ConverterResultMap;

import app.core.Unit;

import app.data.repository.ProjectDataRepositoryImpl;

import app.tools.ui.ToolInputItem;

import app.settings3.SettingsRepository;

import app.state2.BaseViewModel;

public abstract class ToolViewModel extends BaseViewModel {

   public final ProjectDataRepositoryImpl config;
   public final SettingsRepository stateHolder;
   public final ConverterResultMap events;
   public ProjectData screen;

   /**
    * The events map is created fresh for each view model; screen stays null until assigned.
    */
   public ToolViewModel(ProjectDataRepositoryImpl config, SettingsRepository stateHolder4) {
      this.config = config;
      this.stateHolder = stateHolder4;
      this.events = new ConverterResultMap();
   }

   public abstract ToolInputItem createRoute(String route);

   /**
    * Does nothing by default and returns Unit.INSTANCE; subclasses override it to react to events.
    */
   public Object onEvent(ProjectData screen, ToolInputItem event, DecryptContinuation completion) {
      return Unit.INSTANCE;
   }
}
