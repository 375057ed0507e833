/*
 * Wraps the medical-institution list as passed, by reference and without a null check, so the
 * caller's later edits show through getLPUsInfo.
 */
package ru.obvevex.registraturealania.network.events.getlpus;

import java.util.List;

import ru.obvevex.registraturealania.models.LPUInfo;

/**
 * Успешное получение списка медицинских учреждений
 */
public class GetLPUsInfoIsSuccessEvent {

  private List<LPUInfo> mLPUInfos;

  public GetLPUsInfoIsSuccessEvent(List<LPUInfo> lpuInfos) {
    this.mLPUInfos = lpuInfos;
  }

  public List<LPUInfo> getLPUsInfo() {
    return mLPUInfos;
  }

  public void setLPUsInfo(List<LPUInfo> lpuInfos) {
    this.mLPUInfos = lpuInfos;
  }
}
