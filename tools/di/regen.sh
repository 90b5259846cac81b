#!/bin/bash
# Regenerates app/di/AppComponent.java and DaggerAppComponent.java from the current build/group lists.
set -e
export DI_ROOT=${DI_ROOT:-$(cd "$(dirname "$0")/../.." && pwd)}
cd "$DI_ROOT/tools/di"
bash mklist.sh >/dev/null
python3 gen5.py
cp AppComponent.java DaggerAppComponent.java "$DI_ROOT/src/main/java/app/di/"
python3 -c "
import json; s=json.load(open('state.json'))
print('bindings that could not be made:'); [print('  ',k,'|',v) for k,v in s['FAILED'].items()]
print('fields left unset:'); [print('  ',k,v) for k,v in s['MISSING'].items()]"
